/*
 * Holds a partner name and version. createPartner passes each argument with a message to a helper
 * call before building the instance through the private constructor.
 */
package ads.session;

import runtime.strings.StringCrypto;
import runtime.calls.ObfuscatedCallHelper;

public class Partner {
    /**
     * Creates a Partner instance.
     * @param name Partner name
     * @param version Partner version
     * @return new Partner instance
     */
    public static Partner createPartner(String name, String version) {
        ObfuscatedCallHelper.obfuscate(181, null,
                new Object[]{name,
                StringCrypto.decryptString("85a25f9e2a71e008c2097e37e71b4e1466aedd51dd4fdeb1b36ae7993e6803d9")});
        ObfuscatedCallHelper.obfuscate(182, null,
                new Object[]{version,
                StringCrypto.decryptString("06634e0c1d0ffddefaf10dec1179f0e2b25a62854907f77163787ba40433128e")});

        return new Partner(name, version);
    }

    /**
     * Both fields are final and have no setters, so a Partner keeps the values it was created
     * with.
     */
    private final String name;
    private final String version;

    private Partner(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}

package app.cards.data;

import c.d.a.a.e_2;
import e.b0.d.g;

/**
 * Pairs a version name with a color code. Both are required, and equality and hashCode cover both
 * fields in declaration order.
 */
public final class VersionData {
    public static final VersionParser parser = new VersionParser(null);
    private final String colorCode;
    private final String versionName;

    /**
     * colorCode is kept as the given string. Its format is not checked here.
     */
    public VersionData(String versionName, String colorCode) {
        g.e(versionName, "versionName");
        g.e(colorCode, "colorCode");
        this.versionName = versionName;
        this.colorCode = colorCode;
    }

    public final String getColorCode() {
        return this.colorCode;
    }

    public final String getVersionName() {
        return this.versionName;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VersionData)) {
            return false;
        }
        VersionData versionData = (VersionData) obj;
        if (!g.a(this.versionName, versionData.versionName)) {
            return false;
        }
        if (!g.a(this.colorCode, versionData.colorCode)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return (this.versionName.hashCode() * 31) + this.colorCode.hashCode();
    }

    public String toString() {
        return "VersionData(versionName=" + this.versionName + ", colorCode=" + this.colorCode +
                ")";
    }

    public static final class VersionParser {
        private VersionParser() {
        }

        /**
         * The argument is ignored. It only exposes the private constructor to the static parser
         * field.
         */
        public VersionParser(e.b0.d.e_2 marker) {
            this();
        }

        /**
         * Expects the "version" name. Both values come from keys on that same node.
         */
        public final VersionData parse(e_2 k) {
            g.e(k, "k");
            k.u("version");
            return new VersionData(k.P().h("versionName"),
                    k.P().h("colorCode"));
        }
    }
}

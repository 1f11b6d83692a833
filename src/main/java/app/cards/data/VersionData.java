/*
 * Builds a VersionData from a version XML element through the nested parser. Only versionName is
 * null-checked, so colorCode may be null both when built directly and after parsing.
 */
package app.cards.data;

import com.gitlab.mvysny.konsumexml.Konsumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a version name with a color code, which may be null. Equality and hashCode cover both
 * fields in declaration order.
 */
public final class VersionData {
    /**
     * A single stateless parser shared by all callers.
     */
    public static final VersionParser parser = new VersionParser(null);
    private final String colorCode;
    private final String versionName;

    public VersionData(String versionName, String colorCode) {
        Intrinsics.checkNotNullParameter(versionName, "versionName");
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
        if (!Intrinsics.areEqual(this.versionName, versionData.versionName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.colorCode, versionData.colorCode)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: VersionData("x", null) hashes to 120 * 31 + 0 = 3720, because
        // Objects.hashCode(null) is 0.
        return (this.versionName.hashCode() * 31) + java.util.Objects.hashCode(this.colorCode);
    }

    public String toString() {
        return "VersionData(versionName=" + this.versionName + ", colorCode=" + this.colorCode +
                ")";
    }

    public static final class VersionParser {
        private VersionParser() {
        }

        public VersionParser(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final VersionData parse(Konsumer k) {
            Intrinsics.checkNotNullParameter(k, "k");
            // Fails unless the reader is on a version element.
            k.checkCurrent("version");
            // The constructor's null check applies to versionName. A missing colorCode attribute
            // gives null through getValueOrNull.
            return new VersionData(k.getAttributes().get("versionName"),
                    k.getAttributes().getValueOrNull("colorCode", ""));
        }
    }
}

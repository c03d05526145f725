// Stand-in for ExoPlayer's ColorInfo ISO mappings: Matroska/ISO 23091-2 colour codes to C.COLOR_* values (-1 = none).
package color;

public final class ColorMapping {
    private ColorMapping() {}

    public static int toColorTransfer(int isoTransferCharacteristics) {
        switch (isoTransferCharacteristics) {
            case 1: case 6: case 7:
                return 3; // SDR
            case 16:
                return 6; // ST 2084
            case 18:
                return 7; // HLG
            default:
                return -1;
        }
    }

    public static int toColorSpace(int isoColorPrimaries) {
        switch (isoColorPrimaries) {
            case 1:
                return 1; // BT.709
            case 4: case 5: case 6: case 7:
                return 2; // BT.601
            case 9:
                return 6; // BT.2020
            default:
                return -1;
        }
    }
}

package ads.gateway.builders;

import com.google.protobuf.Internal;

/**
 * The gateway.v1 ad request type that AdRequestBuilder writes. Only the proto3 zero value is known;
 * numbers nothing here declares read back as UNRECOGNIZED.
 */
public enum AdRequestType implements Internal.EnumLite {
    AD_REQUEST_TYPE_UNSPECIFIED(0),
    UNRECOGNIZED(-1);

    private final int number;

    AdRequestType(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        // UNRECOGNIZED has no wire number, so asking for it throws rather than returning -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return number;
    }

    public static AdRequestType forNumber(int number) {
        // Every number other than 0, negative numbers included, maps to UNRECOGNIZED.
        return number == 0 ? AD_REQUEST_TYPE_UNSPECIFIED : UNRECOGNIZED;
    }
}

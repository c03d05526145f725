// Stand-in for the ad SDK's generated gateway.v1 TestData message (protobuf-lite): the SDK's test data; the code sets no field of it.
package gateway.v1;

public final class TestDataOuterClass$TestData extends GatewayMessage<TestDataOuterClass$TestData> {
    public static final TestDataOuterClass$TestData DEFAULT_INSTANCE = new TestDataOuterClass$TestData();

    static {
        registerDefaultInstance(TestDataOuterClass$TestData.class, DEFAULT_INSTANCE);
    }

    @Override
    TestDataOuterClass$TestData newMessage() {
        return new TestDataOuterClass$TestData();
    }

    @Override
    TestDataOuterClass$TestData defaultMessage() {
        return DEFAULT_INSTANCE;
    }
}

/*
 * Checks the gateway protocol's message builders. Setters that take no argument write fixed
 * constants. Each build() returns a snapshot that later setter calls don't change. Built messages
 * nest into parent builders and survive a serialize-and-parse round trip. A configuration tree is
 * put together from the bottom up: timeout and retry policies go into a request policy, and that
 * policy plus the diagnostics settings go into a native configuration, which is then read back
 * through nested getters. Request, response, campaign and PII builders are checked the same way,
 * and list builders are checked for appending, clearing and read-only views of their current
 * contents.
 */
package ads.gateway.builders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;
import com.google.protobuf.Timestamp;

import gateway.v1.AdRequestOuterClass$AdRequest;
import gateway.v1.AdRequestOuterClass$BannerSize;
import gateway.v1.AdResponseOuterClass$AdResponse;
import gateway.v1.AllowedPiiOuterClass$AllowedPii;
import gateway.v1.CampaignStateOuterClass$Campaign;
import gateway.v1.CampaignStateOuterClass$CampaignState;
import gateway.v1.DiagnosticEventRequestOuterClass$DiagnosticEvent;
import gateway.v1.DiagnosticEventRequestOuterClass$DiagnosticEventRequest;
import gateway.v1.ErrorOuterClass$Error;
import gateway.v1.NativeConfigurationOuterClass$DiagnosticEventsConfiguration;
import gateway.v1.NativeConfigurationOuterClass$NativeConfiguration;
import gateway.v1.NativeConfigurationOuterClass$RequestPolicy;
import gateway.v1.NativeConfigurationOuterClass$RequestRetryPolicy;
import gateway.v1.NativeConfigurationOuterClass$RequestTimeoutPolicy;
import gateway.v1.TimestampsOuterClass$Timestamps;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * Every test uses fresh builders, so no state passes from one test to another; only the shared
 * default instances are common to all of them.
 */
public class GatewayBuildersTest {

    @Test
    public void configurationBuildersWriteTheirConstantsAndKeepBuiltMessages() throws Exception {
        // One builder is reused for two builds, so the message built midway can be compared with
        // the one built after all three setters.
        RequestTimeoutPolicyBuilder timeout = new RequestTimeoutPolicyBuilder();
        timeout.setConnectTimeoutMs();
        // At this point only the connect timeout has been written; read and write still hold their
        // zero defaults.
        NativeConfigurationOuterClass$RequestTimeoutPolicy connectOnly = (NativeConfigurationOuterClass$RequestTimeoutPolicy) timeout.build();
        timeout.setReadTimeoutMs();
        timeout.setWriteTimeoutMs();
        NativeConfigurationOuterClass$RequestTimeoutPolicy all = (NativeConfigurationOuterClass$RequestTimeoutPolicy) timeout.build();
        // Built before the later setters: keeps (10000, 0, 0).
        assertEquals(Arrays.asList(10000, 0, 0), Arrays.asList(connectOnly.getConnectTimeoutMs(), connectOnly.getReadTimeoutMs(), connectOnly.getWriteTimeoutMs()));
        // Each no-argument timeout setter writes the same constant, so all three fields read 10000
        // once every setter has run.
        assertEquals(Arrays.asList(10000, 10000, 10000), Arrays.asList(all.getConnectTimeoutMs(), all.getReadTimeoutMs(), all.getWriteTimeoutMs()));

        RequestRetryPolicyBuilder retry = new RequestRetryPolicyBuilder();
        retry.setMaxDuration();
        retry.setRetryWaitBase();
        retry.setRetryJitterPct();
        retry.setShouldStoreLocally();
        // The shouldStoreLocally setter is called, yet the field reads false below, so calling a
        // setter doesn't mean a flag becomes true; only the constant the setter writes counts.
        NativeConfigurationOuterClass$RequestRetryPolicy retryPolicy = (NativeConfigurationOuterClass$RequestRetryPolicy) retry.build();
        assertEquals(15000, retryPolicy.getMaxDuration());
        assertEquals(500, retryPolicy.getRetryWaitBase());
        // A delta of 0 requires the stored float to equal the literal 0.1f exactly.
        assertEquals(0.1f, retryPolicy.getRetryJitterPct(), 0f);
        assertFalse(retryPolicy.getShouldStoreLocally());

        DiagnosticEventsConfigurationBuilder diagnostics = new DiagnosticEventsConfigurationBuilder();
        diagnostics.setEnabled();
        diagnostics.setMaxBatchIntervalMs();
        diagnostics.setMaxBatchSize();
        diagnostics.setTtmEnabled();
        NativeConfigurationOuterClass$DiagnosticEventsConfiguration events = (NativeConfigurationOuterClass$DiagnosticEventsConfiguration) diagnostics.build();
        assertTrue(events.getEnabled());
        assertEquals(1000, events.getMaxBatchIntervalMs());
        assertEquals(1, events.getMaxBatchSize());
        // As with the retry flag, calling setTtmEnabled leaves ttmEnabled false, while setEnabled
        // leaves enabled true.
        assertFalse(events.getTtmEnabled());

        RequestPolicyBuilder policy = new RequestPolicyBuilder();
        // The children are passed in as built messages, so the policy takes the values they held
        // when they were built.
        policy.setRetryPolicy(retryPolicy);
        policy.setTimeoutPolicy(all);
        NativeConfigurationOuterClass$RequestPolicy requestPolicy = (NativeConfigurationOuterClass$RequestPolicy) policy.build();
        NativeConfigurationBuilder nativeConfig = new NativeConfigurationBuilder();
        nativeConfig.setAdPolicy(requestPolicy);
        // One request policy fills both the ad slot and the init slot, so each getter reads the
        // same nested values.
        nativeConfig.setInitPolicy(requestPolicy);
        nativeConfig.setDiagnosticEvents(events);
        NativeConfigurationOuterClass$NativeConfiguration config = (NativeConfigurationOuterClass$NativeConfiguration) nativeConfig.build();
        // Message equality compares field values, so the nested timeout equals `all` field by
        // field.
        assertEquals(all, config.getAdPolicy().getTimeoutPolicy());
        assertEquals(15000, config.getInitPolicy().getRetryPolicy().getMaxDuration());
        // Unset policies read as the default; the default instance itself stays untouched.
        assertEquals(NativeConfigurationOuterClass$RequestPolicy.DEFAULT_INSTANCE, config.getOtherPolicy());
        assertEquals(0, NativeConfigurationOuterClass$RequestTimeoutPolicy.DEFAULT_INSTANCE.getConnectTimeoutMs());

        // Serialized and parsed back, the nested policies and constants come back equal.
        NativeConfigurationOuterClass$NativeConfiguration parsed = NativeConfigurationOuterClass$NativeConfiguration.DEFAULT_INSTANCE
                .getParserForType().parseFrom(config.toByteArray());
        // Equality after parsing covers every nested field at once; the next line adds an exact
        // check on one float deep in the tree.
        assertEquals(config, parsed);
        assertEquals(0.1f, parsed.getAdPolicy().getRetryPolicy().getRetryJitterPct(), 0f);
    }

    @Test
    public void adRequestAndResponseCarryTheirFieldsThroughCopyOnWrite() throws Exception {
        // The 320 by 50 size is built as its own message first and then set on the request as a
        // finished BannerSize.
        BannerSizeBuilder size = new BannerSizeBuilder();
        size.setWidth(320);
        size.setHeight(50);
        AdRequestBuilder request = new AdRequestBuilder();
        request.setPlacementId("banner-1");
        request.setBannerSize((AdRequestOuterClass$BannerSize) size.build());
        // copyFromUtf8 stores the UTF-8 bytes of the text, and toStringUtf8 reads them back below
        // as the same string.
        request.setImpressionOpportunityId(ByteString.copyFromUtf8("op-1"));
        request.setWebviewVersion(7);
        request.setAdRequestType(AdRequestType.AD_REQUEST_TYPE_UNSPECIFIED);
        // `first` is built before the placement id changes and before the impression-configuration
        // flag is set; its assertions show that those later setters left it alone.
        AdRequestOuterClass$AdRequest first = (AdRequestOuterClass$AdRequest) request.build();
        request.setPlacementId("banner-2");
        // Like the configuration setters, this one takes no argument; the check on `second` shows
        // that it sets the flag to true.
        request.setRequestImpressionConfiguration();
        AdRequestOuterClass$AdRequest second = (AdRequestOuterClass$AdRequest) request.build();

        assertEquals("banner-1", first.getPlacementId());
        assertFalse(first.getRequestImpressionConfiguration());
        assertEquals("banner-2", second.getPlacementId());
        assertTrue(second.getRequestImpressionConfiguration());
        assertEquals(320, second.getBannerSize().getWidth());
        assertEquals(50, second.getBannerSize().getHeight());
        assertEquals("op-1", second.getImpressionOpportunityId().toStringUtf8());
        assertEquals("", AdRequestOuterClass$AdRequest.DEFAULT_INSTANCE.getPlacementId());
        // The parser comes from the default instance, and it parses the serialized bytes back into
        // a message equal to `second`.
        assertEquals(second, AdRequestOuterClass$AdRequest.DEFAULT_INSTANCE.getParserForType().parseFrom(second.toByteArray()));

        TimestampsBuilder loaded = new TimestampsBuilder();
        loaded.setSessionTimestamp(1234L);
        // This Timestamp is the standard protobuf message; only its seconds field is set and
        // checked.
        loaded.setTimestamp(Timestamp.newBuilder().setSeconds(99).build());
        CampaignBuilder campaign = new CampaignBuilder();
        campaign.setPlacementId("banner-1");
        campaign.setData(ByteString.copyFromUtf8("ad"));
        campaign.setDataVersion(3);
        campaign.setLoadTimestamp((TimestampsOuterClass$Timestamps) loaded.build());
        // Only the load timestamp is set, so the show timestamp reads back below as the default
        // Timestamps instance, with no null in between.
        CampaignStateOuterClass$Campaign built = (CampaignStateOuterClass$Campaign) campaign.build();
        assertEquals(1234L, built.getLoadTimestamp().getSessionTimestamp());
        assertEquals(99, built.getLoadTimestamp().getTimestamp().getSeconds());
        assertEquals(TimestampsOuterClass$Timestamps.DEFAULT_INSTANCE, built.getShowTimestamp());

        ErrorBuilder error = new ErrorBuilder();
        // The no-argument setter writes a fixed error text, which is compared once the response is
        // built.
        error.setParseErrorMessage();
        AdResponseBuilder response = new AdResponseBuilder();
        response.setAdData(ByteString.copyFromUtf8("<html/>"));
        response.setAdDataVersion(2);
        response.setTrackingToken(ByteString.copyFromUtf8("t"));
        response.setError((ErrorOuterClass$Error) error.build());
        AdResponseOuterClass$AdResponse answer = (AdResponseOuterClass$AdResponse) response.build();
        assertEquals("ERROR: Could not parse response from gateway service", answer.getError().getErrorText());
        assertEquals("<html/>", answer.getAdData().toStringUtf8());
        assertEquals(2, answer.getAdDataVersion());
        // The refresh token was never set, so its getter returns ByteString.EMPTY rather than
        // null.
        assertEquals(ByteString.EMPTY, answer.getAdDataRefreshToken());
    }

    @Test
    public void allowedPiiGettersReadTheBuilderAndBuiltFlagsStay() {
        AllowedPiiBuilder pii = new AllowedPiiBuilder();
        pii.setIdfa(true);
        // This message is built while only idfa is true; the two setter calls that follow change
        // the builder, not this message.
        AllowedPiiOuterClass$AllowedPii built = (AllowedPiiOuterClass$AllowedPii) pii.build();
        pii.setIdfv(true);
        pii.setIdfa(false);
        // The builder's getters read its current state: idfa is false after being reset, and idfv
        // is true.
        assertFalse(pii.getIdfa());
        assertTrue(pii.getIdfv());
        assertTrue(built.getIdfa());
        assertFalse(built.getIdfv());
    }

    @Test
    public void listBuildersAddClearAndReadBack() {
        CampaignBuilder one = new CampaignBuilder();
        one.setPlacementId("a");
        CampaignBuilder two = new CampaignBuilder();
        two.setPlacementId("b");
        CampaignStateOuterClass$Campaign a = (CampaignStateOuterClass$Campaign) one.build();
        CampaignStateOuterClass$Campaign b = (CampaignStateOuterClass$Campaign) two.build();
        CampaignStateBuilder state = new CampaignStateBuilder();
        // addLoadedCampaigns takes a collection and appends all of it, so two calls yield both
        // campaigns in call order.
        state.addLoadedCampaigns(Collections.singletonList(a));
        // `early` holds only campaign a; the additions to the loaded and shown lists after this
        // point don't reach it.
        CampaignStateOuterClass$CampaignState early = (CampaignStateOuterClass$CampaignState) state.build();
        state.addLoadedCampaigns(Collections.singletonList(b));
        state.addShownCampaigns(Collections.singletonList(a));
        // The builder getter returns its current list, in insertion order: a, then b.
        assertEquals(Arrays.asList(a, b), state.getLoadedCampaigns());
        assertEquals(Collections.singletonList(a), state.getShownCampaigns());
        assertEquals(Collections.singletonList(a), early.getLoadedCampaignsList());
        assertTrue(early.getShownCampaignsList().isEmpty());

        DiagnosticEventBatchBuilder batch = new DiagnosticEventBatchBuilder();
        DiagnosticEventRequestOuterClass$DiagnosticEvent event = DiagnosticEventRequestOuterClass$DiagnosticEvent.DEFAULT_INSTANCE;
        // The same event object can be added more than once, and each addition counts, giving 2 +
        // 1 = 3 entries.
        batch.addAllBatch(Arrays.asList(event, event));
        batch.addAllBatch(Collections.singletonList(event));
        assertEquals(3, batch.getBatch().size());
        DiagnosticEventRequestOuterClass$DiagnosticEventRequest sent = (DiagnosticEventRequestOuterClass$DiagnosticEventRequest) batch.build();
        // Clearing after build empties only the builder; `sent` keeps its three events.
        batch.clearBatch();
        assertTrue(batch.getBatch().isEmpty());
        assertEquals(3, sent.getBatchList().size());
    }

    /**
     * The expected exception is the whole assertion: the view returned by getLoadedCampaigns can't
     * be written to, so the test ends at the add call.
     */
    @Test(expected = UnsupportedOperationException.class)
    public void listViewsRefuseWritesThatWouldSkipCopyOnWrite() {
        CampaignStateBuilder state = new CampaignStateBuilder();
        List<CampaignStateOuterClass$Campaign> view = state.getLoadedCampaigns();
        view.add(CampaignStateOuterClass$Campaign.DEFAULT_INSTANCE);
    }
}

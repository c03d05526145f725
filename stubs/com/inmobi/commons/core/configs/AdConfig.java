// Stand-in for the InMobi SDK's AdConfig: only its OMID section, as a type.
package com.inmobi.commons.core.configs;

public class AdConfig {
    public static class OmidConfig {
    }
}

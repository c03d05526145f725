// Stand-in for an InMobi SDK OMID session record (R8 name com.inmobi.media.s9_2): the config and codes it was started with.
package com.inmobi.media;

public class s9_2 {
    public Object config;
    public int code;
    public int extra;
}

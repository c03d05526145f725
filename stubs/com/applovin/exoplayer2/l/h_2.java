// Stand-in for AppLovin's relocated media library Consumer (com.applovin.exoplayer2.l.h_2).
package com.applovin.exoplayer2.l;

public interface h_2 {
    void accept(Object value);
}

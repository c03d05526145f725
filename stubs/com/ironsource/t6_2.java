// Stand-in for the ironSource SDK's demand-only rewarded video listener wrapper.
package com.ironsource;

public class t6_2 extends q6_2.a_2 {
}

// Stand-in for the Mintegral SDK's Frame: a group of native campaigns (type only).
package com.mbridge.msdk.out;

public class Frame {
}

// Stand-in for the media library's ExoPlayerImplInternal (R8 name x3.o0_2): the playback thread's owner, as a type.
package x3;

public class o0_2 {
}

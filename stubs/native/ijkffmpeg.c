/*
 * Stand-in for libijkffmpeg.so (the FFmpeg build of ijkplayer, not served). H264toJpg and VideoUtilLib load it
 * before their own library; the app calls nothing in it directly, so it holds nothing.
 */

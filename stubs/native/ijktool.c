/*
 * Stand-in for libijktool.so, the native side of com.garsavex.media.FFmpegCmd (an ffmpeg command line, not
 * served). It reads the command as ffmpeg does (all strings joined, split on spaces): "-i IN", the last word is
 * the output, "-y" allows overwriting. A stream copy ("-vcodec copy" / "-c copy") copies the input to the output;
 * a frame grab ("-f image2") writes a blank JPEG, as no decoder here gives the picture; any other command needs
 * ffmpeg's codecs and fails. Returns ffmpeg's exit code: 0 done, 1 failed.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>
#include "standin.h"

static int run(char *line) {
    char *argv[64];
    int argc = 0;
    char *save = NULL;
    for (char *t = strtok_r(line, " \t", &save); t != NULL && argc < 64; t = strtok_r(NULL, " \t", &save)) {
        argv[argc++] = t;
    }
    const char *in = NULL, *out = NULL;
    int overwrite = 0, copy = 0, image2 = 0;
    for (int i = 0; i < argc; i++) {
        if (strcmp(argv[i], "-y") == 0) {
            overwrite = 1;
        } else if (strcmp(argv[i], "-i") == 0 && i + 1 < argc) {
            in = argv[++i];
        } else if ((strcmp(argv[i], "-vcodec") == 0 || strcmp(argv[i], "-c") == 0) && i + 1 < argc) {
            copy = strcmp(argv[++i], "copy") == 0;
        } else if (strcmp(argv[i], "-f") == 0 && i + 1 < argc) {
            image2 = strcmp(argv[++i], "image2") == 0;
        }
    }
    if (argc > 0 && argv[argc - 1] != in) {
        out = argv[argc - 1];
    }
    if (in == NULL || out == NULL || access(in, R_OK) != 0 || (!overwrite && access(out, F_OK) == 0)) {
        return 1;
    }
    if (image2) {
        return write_blank_jpeg(out) == 0 ? 0 : 1;
    }
    return copy && copy_file(in, out) == 0 ? 0 : 1;
}

JNIEXPORT jint JNICALL Java_com_garsavex_media_FFmpegCmd_cmdhandle(JNIEnv *env, jclass cls, jobjectArray commands) {
    jsize n = (*env)->GetArrayLength(env, commands);
    size_t size = 1;
    for (jsize i = 0; i < n; i++) {
        jstring s = (jstring) (*env)->GetObjectArrayElement(env, commands, i);
        size += (s != NULL ? (*env)->GetStringUTFLength(env, s) : 0) + 1;
    }
    char *line = calloc(size, 1);
    for (jsize i = 0; i < n; i++) {
        jstring s = (jstring) (*env)->GetObjectArrayElement(env, commands, i);
        if (s != NULL) {
            const char *c = (*env)->GetStringUTFChars(env, s, NULL);
            strcat(line, c);
            strcat(line, " ");
            (*env)->ReleaseStringUTFChars(env, s, c);
        }
    }
    int ret = run(line);
    free(line);
    return ret;
}

/*
 * Stand-in for the native game, libcocos2dcpp.so (cocos2d-x C++, not part of this repository).
 * It holds only the native methods that FacebookEnabledActivity declares; each one logs its name
 * and arguments through android.util.Log under the tag "cocos2d-x", which is how a run sees what
 * reached the game.
 */
#include <jni.h>
#include <stdio.h>

static void logToGame(JNIEnv *env, const char *message) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    jstring tag = (*env)->NewStringUTF(env, "cocos2d-x");
    jstring text = (*env)->NewStringUTF(env, message);
    (*env)->CallStaticIntMethod(env, log, info, tag, text);
    (*env)->DeleteLocalRef(env, text);
    (*env)->DeleteLocalRef(env, tag);
    (*env)->DeleteLocalRef(env, log);
}

static void logWithString(JNIEnv *env, const char *name, jstring value) {
    const char *chars = value ? (*env)->GetStringUTFChars(env, value, NULL) : NULL;
    jsize length = value ? (*env)->GetStringUTFLength(env, value) : 4;
    char message[length + 64];
    snprintf(message, sizeof message, "%s %s", name, chars ? chars : "null");
    logToGame(env, message);
    if (chars) (*env)->ReleaseStringUTFChars(env, value, chars);
}

JNIEXPORT void JNICALL Java_com_EvnoLin_FacebookEnabledActivity_fbFriendsInfo(JNIEnv *env, jobject self, jstring friendsJson) {
    logWithString(env, "fbFriendsInfo", friendsJson);
}

JNIEXPORT void JNICALL Java_com_EvnoLin_FacebookEnabledActivity_fbUserInfo(JNIEnv *env, jobject self, jstring userJson) {
    logWithString(env, "fbUserInfo", userJson);
}

JNIEXPORT void JNICALL Java_com_EvnoLin_FacebookEnabledActivity_fbSessionOpened(JNIEnv *env, jobject self) {
    logToGame(env, "fbSessionOpened");
}

JNIEXPORT void JNICALL Java_com_EvnoLin_FacebookEnabledActivity_fbLoginCancelled(JNIEnv *env, jobject self) {
    logToGame(env, "fbLoginCancelled");
}

JNIEXPORT void JNICALL Java_com_EvnoLin_FacebookEnabledActivity_fbRequestsSent(JNIEnv *env, jobject self, jint requestType, jstring idsJson) {
    char name[48];
    snprintf(name, sizeof name, "fbRequestsSent %d", (int) requestType);
    logWithString(env, name, idsJson);
}

JNIEXPORT void JNICALL Java_com_EvnoLin_FacebookEnabledActivity_gpgcLoginFinished(JNIEnv *env, jobject self, jboolean loggedIn, jboolean cancelled) {
    char message[64];
    snprintf(message, sizeof message, "gpgcLoginFinished %s %s", loggedIn ? "true" : "false", cancelled ? "true" : "false");
    logToGame(env, message);
}

JNIEXPORT void JNICALL Java_com_EvnoLin_FacebookEnabledActivity_gpgsDidLogout(JNIEnv *env, jobject self) {
    logToGame(env, "gpgsDidLogout");
}

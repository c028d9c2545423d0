/* Stand-in for the FPGA PairHMM device library, which no machine here has: initFPGA only says it ran. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_Main_initFPGA(JNIEnv *env, jclass cls) {
    puts("FPGAPairHMM stand-in initialised");
    fflush(stdout);
}

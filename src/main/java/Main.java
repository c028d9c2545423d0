/*
 * Loads a native library and initializes the FPGA once at class load, then fills a fixed pool with
 * one task per thread, each alternating 4 seconds of CPU spinning with 1 second of sleep until
 * interrupted.
 */
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class Main {
    private static final long RUNTIME = 4000L;
    private static final long SLEEPTIME = 1000L;
    private static final String PREFIX = "idle-task-loop";
    private static final int DEFAULTTHREADCOUNT = 20;

    static {
        // Runs before main; initFPGA can only link after the library is loaded.
        System.loadLibrary("FPGAPairHMM");
        initFPGA();
    }

    public static void main(String[] args) {
        int nThread = DEFAULTTHREADCOUNT;
        // Any argument count other than one keeps 20 threads; a non-numeric argument throws
        // NumberFormatException.
        if (args.length == 1) {
            nThread = Integer.valueOf(args[0]);
        }
        // Yields names like idle-task-loop-0.
        ThreadFactory threadFactory =
                new ThreadFactoryBuilder().setNameFormat(PREFIX + "-%d").build();
        ExecutorService pool = Executors.newFixedThreadPool(nThread, threadFactory);
        for (int i = 0; i < nThread; ++i) {
            pool.execute(new IdleTask());
        }
    }

    private static native void initFPGA();

    private static class IdleTask implements Runnable {
        @Override
        public void run() {
            long target = 0L;
            try {
                while (true) {
                    // wait in spinning loop
                    target = System.currentTimeMillis() + RUNTIME;
                    // Empty body keeps the core busy until the deadline passes.
                    while (target > System.currentTimeMillis()) {
                    }

                    Thread.sleep(SLEEPTIME);
                }
            } catch (InterruptedException e) {
                // An interrupt during sleep ends the task.
                return;
            }
        }
    }
}

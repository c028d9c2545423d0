/*
 * Checks that Main.main starts as many live threads with the idle-task-loop- prefix as its
 * argument asks, or twenty with no argument.
 */
import static org.junit.Assert.assertEquals;

import java.util.stream.Collectors;
import org.junit.Test;

public class MainTest {
    private static int idleTaskLoops() {
        // Counts distinct names among live threads, so threads sharing a name count once.
        return Thread.getAllStackTraces().keySet().stream().map(Thread::getName)
                .filter(name -> name.startsWith("idle-task-loop-")).collect(Collectors.toSet()).size();
    }

    @Test
    public void startsAsManyIdleTaskLoopsAsAskedOrTwenty() {
        Main.main(new String[] {"3"});
        assertEquals(3, idleTaskLoops());
        Main.main(new String[0]);
        assertEquals(20, idleTaskLoops());
    }
}

/*
 * Extends the raw Future with execute, which runs a command on a given Executor.
 */
package concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ExecutableFuture extends Future {
	void execute(Runnable command, Executor executor);
}

// Stand-in for kotlinx-coroutines-play-services' internal DirectExecutor (not reachable from outside the library).
package tasks

import java.util.concurrent.Executor

object TaskExecutor : Executor {
    override fun execute(command: Runnable) = command.run()
}

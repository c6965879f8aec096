// Stand-in for transport-runtime's JobInfoSchedulerService with the R8 static a (absent there).
package app.actions;

import android.app.job.JobService;

public abstract class JobInfoSchedulerService extends JobService {
    public static int a;
}

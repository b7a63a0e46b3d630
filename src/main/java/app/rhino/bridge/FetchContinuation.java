/*
 * Serves two unrelated roles through five untyped fields. Built from Rhino objects, it is a
 * SlotComputer whose compute forwards them, with the accessor, index and slot, to
 * ScriptableObject.c. Built from a FetchHandler, two tasks, a date and a header map, it is a task
 * continuation: then checks both tasks, calls fetch, and for status 0 chains follow-up tasks
 * before completing with the response. Each method casts the fields back, so it works only on an
 * instance from the matching constructor.
 */
package app.rhino.bridge;

import callables.TaskCallable;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import config.ConfigCache;
import config.ConfigContainer;
import config.FetchHandler;
import config.FetchResponse;

import continuations.TaskContinuation;

import errors.ConfigClientException;
import errors.ConfigException;

import installations.InstallationToken;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executor;

import app.dispatch3.MultiCallback;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.LambdaAccessorSlot;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Slot;
import org.mozilla.javascript.SlotMap;

/**
 * Slot computer for a scriptable object's lambda accessor, and continuation that fetches
 * the config once the installation ID and auth token tasks are done.
 */
public final class FetchContinuation implements SlotMap.SlotComputer, Continuation
{
    public final Object fetcher;
    public final Object fetchTime;
    public final Object customHeaders;
    public final Serializable idTask;
    public final Object tokenTask;

    public FetchContinuation(ScriptableObject fetcher,
                             Context fetchTime,
                             String customHeaders,
                             LambdaAccessorSlot idTask,
                             ScriptableObject promise)
    { this.fetcher = fetcher;
      this.fetchTime = fetchTime;
      this.customHeaders = customHeaders;
      this.idTask = idTask;
      this.tokenTask = promise;
    }

    public FetchContinuation(FetchHandler fetcher,
                             Task idTask,
                             Task tokenTask,
                             Date customHeaders,
                             HashMap promise)
    { this.fetcher = fetcher;
      // Here the fields do not follow their names: tokenTask holds the ID task, fetchTime the
      // token task, customHeaders the last fetch date, and idTask the header map. The then method
      // reads them back in exactly this arrangement, so both places must change together.
      this.tokenTask = idTask;
      this.fetchTime = tokenTask;
      this.customHeaders = customHeaders;
      this.idTask = promise;
    }

    @Override public Slot compute(Object accessor, int index, Slot slot)
    { return ScriptableObject.c(ScriptableObject.class.cast(this.fetcher),
                                Context.class.cast(this.fetchTime),
                                String.class.cast(this.customHeaders),
                                LambdaAccessorSlot.class.cast(this.idTask),
                                ScriptableObject.class.cast(this.tokenTask),
                                accessor, index, slot); }

    @Override public Object then(Task installations)
    { final FetchHandler self = FetchHandler.class.cast(this.fetcher);
      final Task idTask = Task.class.cast(this.tokenTask);
      final Task tokenTask = Task.class.cast(this.fetchTime);
      final Date lastFetchTimeDate = Date.class.cast(this.customHeaders);
      final HashMap customHeaders = HashMap.class.cast(this.idTask);
      var fetchTimeDate = lastFetchTimeDate;
      var idTaskScoped = idTask;
      var tokenTaskScoped = tokenTask;
      // The ID task is checked first, so if both tasks failed the result carries only the ID
      // failure, wrapped in a ConfigClientException with the original exception as its cause.
      if (!idTaskScoped.isSuccessful())
          return Tasks.forException(new ConfigClientException("Firebase Installations failed to get installation ID for fetch.", idTaskScoped.getException()));

      if (!tokenTaskScoped.isSuccessful())
          return Tasks.forException(new ConfigClientException("Firebase Installations failed to get installation auth token for fetch.", tokenTaskScoped.getException()));

      // Both tasks succeeded by this point, so getResult returns without throwing; the token
      // task's result is cast to InstallationToken.
      String fid = (String)idTaskScoped.getResult();
      String authToken = ((InstallationToken)tokenTaskScoped.getResult()).token;

      try {
          FetchResponse fetchResponse = self.fetch(fid, authToken, fetchTimeDate, customHeaders);
          // Any nonzero status skips the follow-up steps and comes back as an already completed,
          // successful task; only status 0 continues below.
          if (fetchResponse.status != 0)
              return Tasks.forResult(fetchResponse);


          ConfigCache cache = self.fetchedCache;
          ConfigContainer configContainer = fetchResponse.configs;
          Executor executor = cache.executor;
          // Two steps run on the cache's executor with the cache and the returned configs, then a
          // MultiCallback holding the response runs on the handler's executor. onSuccessTask runs
          // each step only if the previous one succeeded, so an early failure skips the rest and
          // fails the returned task.
          return Tasks.call(executor, new TaskCallable(4, cache, configContainer)).onSuccessTask(executor, new TaskContinuation(26, cache, configContainer)).onSuccessTask(self.executor, new MultiCallback(fetchResponse, 18));
      } catch (ConfigException e) {
          // A ConfigException from fetch becomes a failed task instead of escaping then.
          return Tasks.forException(e);
      }
    }
}

package retry;

public final class Retry {

    private Retry() {
    }

    /**
     * Runs the attempt at least once; while the decider returns a non-null input
     * and the count allows, runs it again with that input. Returns the last result.
     */
    public static <TInput, TResult, TException extends Throwable> TResult applyWithRetry(
            int count, TInput input, Attempt<TInput, TResult, TException> attempt, RetryDecider<TInput, TResult> decider) throws TException {
        // Count below 1 runs the attempt once without asking the decider.
        if (count < 1) {
            return attempt.apply(input);
        }
        do {
            TResult result = attempt.apply(input);
            input = decider.decide(input, result);
            // Count 3 allows at most three attempts; an exception from attempt ends the loop
            // unretried.
            if (input == null || --count < 1) {
                return result;
            }
        } while (true);
    }

}

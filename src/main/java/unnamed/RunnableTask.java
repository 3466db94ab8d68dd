package unnamed;

/** A piece of work handed to TaskRunner. */
public abstract class RunnableTask implements Runnable {
}

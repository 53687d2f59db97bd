package concurrent;

import androidx.annotation.WorkerThread;

/**
 * 异步运行器。
 */
@WorkerThread
public interface BackgroundRunner {

    /**
     * 让异步的{@link Producer}生产值。
     *
     * @param producer 用于异步生产值的{@link Producer}。
     * @param <T>      值的类型
     * @return 生产的值
     */
    <T> T execute(Producer<T> producer);

}

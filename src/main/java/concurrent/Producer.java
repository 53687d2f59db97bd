package concurrent;

/**
 * 产生值的接口。
 *
 * @param <T> 值的类型
 */
public interface Producer<T> {

    /**
     * 产生值。
     *
     * @return 值
     */
    T produce();

}

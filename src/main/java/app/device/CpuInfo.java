/*
 * Reports how many processors the Java runtime says are available.
 */
package app.device;

/**
 * Description: 获取cpu信息
 */
public final class CpuInfo {

    /**
     * 获取cpu核心数
     */
    public static int getProcessorCount() {
        return Runtime.getRuntime().availableProcessors();
    }

}

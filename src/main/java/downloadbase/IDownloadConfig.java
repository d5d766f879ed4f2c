package downloadbase;

/**
 * The configuration a download service hands its base (BaseDownloadService.createDownloadConfig,
 * kept as downloadConfig). The download core reads no setting from it so far.
 */
public interface IDownloadConfig {
}

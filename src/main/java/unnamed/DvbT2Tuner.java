package unnamed;

/**
 * Marks a tuner that receives DVB-T2; the scan object then offers that scan type.
 */
public interface DvbT2Tuner {
}

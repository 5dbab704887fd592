package ph.com.talribex.mybusiness.login.verify.hack;

/** Custom listener for countdown*/
public interface CountdownListener {
  /**
   * Receives a count, in seconds, on each tick.
   */
  void onTick(int seconds);
}

package unnamed;

/** The data a successful request returns to a ResultCallback. */
public class ResultData {
}

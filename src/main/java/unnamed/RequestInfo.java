package unnamed;

/** A request whose outcome a ResultCallback receives. */
public class RequestInfo {
}

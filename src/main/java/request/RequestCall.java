package request;

/** A request that a screen keeps to cancel it later (the account screen holds one and never sends it). */
public class RequestCall {
}

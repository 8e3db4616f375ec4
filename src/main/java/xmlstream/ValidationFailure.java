package xmlstream;

import org.apache.poi.javax.xml.stream.Location;
import org.codehaus.stax2.validation.XMLValidationException;
import org.codehaus.stax2.validation.XMLValidationProblem;

/**
 * Validation exception that builds its message from the
 * {@link XMLValidationProblem} on demand, adding the location
 * when one is known.
 */
public class ValidationFailure extends XMLValidationException {

    protected ValidationFailure(XMLValidationProblem problem, String msg) {
        super(problem, msg);
    }

    protected ValidationFailure(XMLValidationProblem problem, String msg, Location loc) {
        super(problem, msg, loc);
    }

    /**
     * @param problem Validation problem that triggered failure (error)
     * @return Instance of this class dynamically created
     */
    public static ValidationFailure fromProblem(XMLValidationProblem problem) {
        // The located constructor is used only when the problem carries a location. Otherwise
        // getLocation() stays null and getMessage() returns the plain text.
        Location loc = problem.getLocation();
        if (loc != null) {
            return new ValidationFailure(problem, problem.getMessage(), loc);
        }
        return new ValidationFailure(problem, problem.getMessage());
    }

    /*
    //////////////////////////////////////////////////////////
    // Extended API
    //////////////////////////////////////////////////////////
     */

    protected String locationText() {
        // Protected so subclasses can change how the location is printed. A null result means no
        // location suffix is added.
        Location loc = getLocation();
        return (loc == null) ? null : loc.toString();
    }

    /*
    //////////////////////////////////////////////////////////
    // Overridden methods
    //////////////////////////////////////////////////////////
     */
    
    @Override
    public String getMessage() {
        final String loc = locationText();
        if (loc == null) {
            return super.getMessage();
        }
        // With a location, the message is rebuilt from the problem. For example, "bad value" at
        // location L gives "bad value\n at L"; the 20 spare chars cover the separator.
        String msg = getValidationProblem().getMessage();
        StringBuilder sb = new StringBuilder(msg.length() + loc.length() + 20);
        sb.append(msg).append('\n').append(" at ").append(loc);
        return sb.toString();
    }

    @Override
    public String toString() {
        // Uses the overridden getMessage, so the location suffix also shows in the string form.
        return getClass().getName() + ": " + getMessage();
    }
}

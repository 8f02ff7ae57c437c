package ttl.android.winvest.servlet;

/**
 * A call to one server action. ServletFactory builds it from the ServletMapping class name and
 * runs it; the result is the servlet's UI model.
 */
public interface IServlet {

	Object execute();
}

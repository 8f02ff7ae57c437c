/*
 * Creates a servlet object by reflection and runs it. Winvest maps the action ID to a class name,
 * and the request model is passed to that class's one-argument constructor. execute calls
 * newInstance, which calls createServlet. Each of these turns a failure into null.
 */
package ttl.android.winvest.servlet;

import java.lang.reflect.InvocationTargetException;

import ttl.android.utility.Logr;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.model.ui.request.UIReqBaseModel;

public class ServletFactory {
	private static   ServletFactory instance; 	
	/**
	 * The first ServletFactory constructed, whether directly or through getInstance, becomes the
	 * shared instance; later ones are not stored.
	 */
	public ServletFactory(){
		if(instance==null){
			instance = this;
		}
	}
	public static ServletFactory getInstance(){
		if(instance==null){
			instance = new ServletFactory();
		}
		return instance;
	}

	private static Object createServlet(String className, Object... initargs){
		Object obj = null;
		try	{
			Class<?> c = Class.forName(className);
			 // The constructor is looked up by the exact runtime class of the first argument. A
			 // constructor declared with a supertype parameter is therefore not found,
			 // NoSuchMethodException is caught, and null is returned.
			 Class[] args = new Class[1];
			for (int i = 0; i <= 0; i++){
				args[i] = initargs[i].getClass();			   
			}
			obj = (IServlet) c.getConstructor(args).newInstance(initargs);
		} catch(ClassNotFoundException e){
			Logr.d("************ServletFactory create****************ClassNotFoundException:"+className);
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		}
		return obj;  
	 }

	public  IServlet newInstance(String actionID,UIReqBaseModel requestBean){
		Object obj = createServlet(Winvest.getInstance().getServletClassName(actionID), requestBean);
		if(obj != null && obj instanceof IServlet) {
			return (IServlet)obj;
		}else{
			return null;
		}		
	}
	
    public <U> U execute(String actionID, UIReqBaseModel requestBean){
		try {
		   IServlet servlet = newInstance(actionID, requestBean) ;
		   // Null comes back, after the warning below, both when no servlet could be made and when
		   // execute throws; the result is cast unchecked to whatever type the caller expects.
		   if(servlet != null)
				return (U) servlet.execute() ;  
		} catch (Exception ex) {
			ex.printStackTrace();
			Logr.w("************ServletFactory servlet execute *************:"+ex.toString());
		}
		Logr.w("************ServletFactory servlet have not enable *************:"+actionID);
		return null;
	}
	
}

package app.webview;

/**
 * Callback interface with a single no-argument, no-result run method.
 */
public interface Runnable2
{
    void run();
}

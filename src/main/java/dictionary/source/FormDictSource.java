/*
 * In-memory dictionary source registered under FORM, the router's default id.
 */
package dictionary.source;

public class FormDictSource extends MemoryDictSource{
    public FormDictSource(){
        super("FORM");
    }
}

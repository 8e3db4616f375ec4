/*
 * Process-wide singleton that maps form type strings to view handlers and to provider delegates.
 * Each lookup and registration upper-cases the type first, so keys match case-insensitively. A
 * null type stays null and is used as a key as it is, which HashMap allows. A lookup that finds
 * nothing falls back to defaultHandler or fallbackDelegate, and either may be null.
 */
package app.form2;

import app.form.FormTemplate;

import java.util.HashMap;

public class FormRegistry {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static FormRegistry INSTANCE = new FormRegistry();

    private HashMap delegates = new HashMap<>();

    private HashMap handlers = new HashMap<>();

    private FormViewHandler defaultHandler;//默认处理器

    private FormHandlerBase fallbackDelegate;//未找到对应代理时返回

    private FormRegistry(){

    }

    public static FormRegistry getInstance(){
        return INSTANCE;
    }

    public Constants2 getStyle() {
        return null;
    }

    public FormTemplate getTemplate() {
        return null;
    }


    public FormViewHandler getDefaultHandler() {
        return defaultHandler;
    }

    /**
     * 根据表单类型获取表单的处理器
     */
    public FormViewHandler getHandler(String formType){
        if(formType != null){
            // For example, "qc" and "Qc" both resolve to the key "QC"; toUpperCase here follows
            // the default locale.
            formType = formType.toUpperCase();
        }
        FormViewHandler handler = (FormViewHandler) handlers.get(formType);
        if(handler == null){
            handler = defaultHandler; //获取默认处理器
        }
        return handler;
    }

    /**
     * 通过表单类型获取表单代理
     */
    public FormHandlerBase getDelegate(String formType){
        if(formType != null){
            formType = formType.toUpperCase();
        }
        FormHandlerBase delegate = (FormHandlerBase) delegates.get(formType);
        if(delegate == null){
            delegate = fallbackDelegate;
        }
        return delegate;
    }

    /**
     * 注册表单滴第三方处理器
     */
    public void register(String formType, FormProvider provider){
        if(formType != null){
            formType = formType.toUpperCase();
        }
        if(provider != null){
            // Each provider is wrapped, so the map only holds FormHandlerBase values. A null
            // provider is ignored and leaves any earlier registration for that type in place,
            // while a second non-null provider for the same type replaces the first.
            DelegatingFormHandler handler = new DelegatingFormHandler(provider);
            delegates.put(formType, handler);
        }
    }

    /**
     * 注册默认表单处理器
     */
    public void setDefaultHandler(FormViewHandler handler){
        this.defaultHandler = handler;
    }
}

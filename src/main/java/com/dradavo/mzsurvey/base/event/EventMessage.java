package com.dradavo.mzsurvey.base.event;

/**
 * A message on the event bus: a type code (1111 model changed, 1112/1119/1120 area settings changed,
 * 1113 common species changed, 1114 region data changed, 1115 plot changed, 10000 close) and a text.
 */
public class EventMessage {
    private int type;
    private String message;
    private String data;

    public EventMessage(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    /** A value sent along, e.g. the new decimals or area unit. */
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

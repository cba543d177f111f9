/*
 * Holds one track's data: a number, a title, a free flag, and three audio parts (intro, base,
 * outtro), each with a resource id and a length in milliseconds. The setters are package-private,
 * so only code in the data package, such as TrackLoader, fills in a track, and other packages can
 * only read it.
 */
package com.talratia.balletclass.data;

public class Track {
    private long    introMillis;
    private long    baseMillis;
    private long    outtroMillis;
    private int     introResId;
    private int     baseResId;
    private int     outtroResId;
    /**
     * One-based position in the loaded list, which is also the key suffix for stored loop counts.
     */
    private int     number;
    private String  title;
    private boolean free;

    public String getTitle()        { return title;       }

    void setIntroResId(int res)              { introResId    = res;   }
    void setIntroMillis(long millis)         { introMillis   = millis;}
    void setTitle(String title)              { this.title    = title; }
    void setFree(boolean free)               { this.free = free;  }

    public int  getIntroResId()     { return introResId;    }
    void setBaseResId(int res)               { baseResId     = res;   }
    void setBaseMillis(long millis)          { baseMillis    = millis;}
    public int  getBaseResId()      { return baseResId;     }
    void setOuttroResId(int res)             { outtroResId   = res;   }
    void setOuttroMillis(long millis)        { outtroMillis  = millis;}
    public int  getOuttroResId()    { return outtroResId;   }

    void setNumber(int number)               { this.number = number;}
    public int  getNumber()         { return number;        }

    public long getIntroMillis()    { return introMillis;   }
    public long getBaseMillis()     { return baseMillis;    }
    public long getOuttroMillis()   { return outtroMillis;  }

    public boolean isFree() { return free; }
}

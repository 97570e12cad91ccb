package com.example;

public class collLaoChar {

    private int uni = 0;

    /**
     * Starts at 99, the same default weight LaoChar uses.
     */
    private int wt = 99;

    /**
     * Defaults to -1 here, while LaoChar's bndry starts at 0.
     */
    private int bndry = -1;

    /**
     *
     * @return the int is an integer that represent the laochar
     */
    public int getU() {
        return uni;    //returns its Unicode
    }

    /**
     * Sets the Unicode value of this laochar.
     *
     * @param u the Unicode value
     */
    public void setU(int u) {
        uni = u;
    }

    public int getW() {
        return wt;
    }

    public void setW(int w) {
        wt = w;
    }

    public int getB() {
        return bndry;
    }

    public void setB(int b) {
        bndry = b;
    }

    public collLaoChar() {

    }
}

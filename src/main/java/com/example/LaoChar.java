package com.example;

public class LaoChar {

    // Unicode value
    private int uni = 0;
    // weight
    private int wt = 99;
    // position
    private int pos = 0;
    private int bndry = 0;
    // parts, 99 when unset
    private int[] p = new int[]{99, 99, 99, 99};

    /**
     * Returns the Unicode value of this laochar.
     *
     * @return the Unicode value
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

    /**
     * Sets the weight of this laochar.
     *
     * @param w the weight
     */
    public void setW(int w) {
        wt = w;
    }

    public int getPS() {
        return pos;
    }

    public void setPS(int posi) {
        pos = posi;
    }

    public int getB() {
        return bndry;
    }

    public void setB(int b) {
        bndry = b;
    }

    public int[] getPB() {
        // Returns the internal array itself, so writes through it change this object.
        return p;
    }

    public void setPB(int[] pb) {
        // Copies into the existing array; pb needs at least four entries or
        // ArrayIndexOutOfBoundsException is thrown, and extras are ignored.
        p[0] = pb[0];
        p[1] = pb[1];
        p[2] = pb[2];
        p[3] = pb[3];
    }

    public void setPB1(int pb1, int order) {
        // order must be 0 to 3.
        p[order] = pb1;
    }

    public LaoChar() {

    }

}

/*
 * Plain holder of an int count, which stays 0 until assigned.
 */
package app.live.category;

public class CountHolder {

    public int count;

    public int getCount(){
        return count;
    }
}

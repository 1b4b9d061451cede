/*
 * Holds one telephone value, which toString prints in a Code{telephone='...'} form.
 */
package com.eltetor.hot.read.model;

public class Code {
    public String telephone;

    @Override
    public String toString() {
        return "Code{" +
                "telephone='" + telephone + '\'' +
                '}';
    }
}

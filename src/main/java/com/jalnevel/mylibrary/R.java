package com.jalnevel.mylibrary;

public final class R {
    private R() {
    }

    public static final class raw {

        public static final int wet = 2131623970;

        private raw() {
        }
    }
}

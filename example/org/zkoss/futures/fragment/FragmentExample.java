package org.zkoss.futures.fragment;

import java.io.IOException;

/**
 * Does the host's part for one fragment, as a page would: creates it, loads its content from the
 * file given first, sets the dynamic property given second as name=value, and prints what the
 * fragment renders.
 */
public class FragmentExample {
    public static void main(String[] args) throws IOException {
        Fragment fragment = new Fragment();
        fragment.setSrc(args[0]);
        String[] prop = args[1].split("=", 2);
        fragment.setDynamicProperty(prop[0], prop[1]);
        fragment.renderProperties((name, value) -> System.out.println(name + ": " + value));
    }
}

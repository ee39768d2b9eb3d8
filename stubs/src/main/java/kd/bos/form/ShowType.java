// Stand-in of the host platform: how a form opens.
package kd.bos.form;

public enum ShowType {
    /**
     * Only Modal is defined here; the platform's ShowType has more values.
     */
    Modal
}

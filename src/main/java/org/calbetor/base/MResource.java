/*
 * Looks up a resource id by name through reflection over the nested classes of a fixed R class.
 * For example, className "layout" and name "foo" read the static field R$layout.foo. Any failure
 * is printed, and the method returns 0, which is also the result when no nested class matches.
 */
package org.calbetor.base;

import android.content.Context;

public class MResource {
    public static String packageName = "";

    /**
     * 获取指定id
     *
     * @param context   上下文
     * @param className 资源ID类名
     * @param name      资源ID名
     * @return 指定的id
     */
    public static int getIdByName(Context context, String className, String name) {
        int id = 0;

        if ("".equals(packageName)) {
            try {
                packageName = context.getPackageName();
            } catch (Exception e) {
                e.printStackTrace();
                packageName = context.getPackageName();
            }
        }

        try {
            Class<?>[] classes = Class.forName("com.garnedor.mp.sdk.pluginlib.R").getClasses();
            Class<?> desireClass = null;

            for (Class<?> cls : classes) {
                // The part after "$" is the nested class's simple name, for example "layout" from
                // "...R$layout".
                String temp = cls.getName().split("\\$")[1];
                if (temp.equals(className)) {
                    desireClass = cls;
                    break;
                }
            }

            if (desireClass != null) {
                // The field is static, so the object passed to getInt is ignored.
                id = desireClass.getField(name).getInt(desireClass);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

}

/*
 * Forms one link in a chain of timed steps over a shared payload. d() times the abstract
 * a(payload) and stores its code. A non-zero code stops the chain and goes to e along with the
 * code. A zero code starts the next node, or at the end of the chain passes the payload to e. c()
 * follows the links to collect each node's name, code and cost as JSON strings.
 */
package com.vivo.push.restructure.a.a;

import com.vivo.push.util.u;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 抽象的消息链条监控点
 * 每个实现监控点 成为链条的环节
 * */
abstract class a<T> {
    private String b_3;
    /**
     * -1 marks a node that has not run yet; c likewise holds -1 until the node is timed.
     */
    private int d_3 = -1;
    private long c = -1;
    private i e;
    private a g_5;
    private boolean f = false;
    protected T a_3;

    public a(String b_3, T a_3, i e) {
        this.b_3 = b_3;
        this.a_3 = a_3;
        this.e = e;
    }

    public final void a() {
        if (f) {
            com.vivo.push.util.g.a().execute(new b(this));
        } else {
            d();
        }
    }

    final void d() {
        long before = System.currentTimeMillis();
        d_3 = a(a_3);
        c = System.currentTimeMillis() - before;

        if (d_3 != 0) {
            if (e != null) {
                e.a(this, a_3, d_3);
            }
        } else {
            if (g_5 != null) {
                g_5.a();
            } else {
                if (e != null) {
                    e.a(a_3);
                }
            }
        }

    }

    /**
     * 执行方法
     *
     * @param payload 上下文容器
     * @return 结果码，0 表示成功
     */
    protected abstract int a(T payload);


    public synchronized String b() {
        JSONObject data = new JSONObject();

        try {
            data.put("name", b_3);
            data.put("code", d_3);
            data.put("cost", c);
        } catch (Exception e) {
            u.a("AbstractMessageNodeMoni", e);
        }
        return data.toString();
    }

    public final void a(a g_5) {
        // Refusing a self-link prevents a one-node loop, which would keep c() walking and d()
        // recursing without end.
        if (this != g_5) {
            this.g_5 = g_5;
        }
    }

    public final void a(long c) {
        this.c = c;
    }

    public final JSONArray c() {
        JSONArray chain = new JSONArray();
        a current = this;
        while (current != null) {
            try {
                chain.put(current.b());
                current = current.g_5;
            } catch (Exception e) {
                u.a("AbstractMessageNodeMoni", e);
                break;
            }
        }
        return chain;
    }
}

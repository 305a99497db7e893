package com.pelvatra.basin.api;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.object.TSProxy;
import com.pelvatra.basin.object.api.Context;
import com.pelvatra.util.Reflector;

/**
 * <p>
 * This is a mechanism for getting an instance of the basin API.
 * </p>
 */
public class APIContextFactory {

    /**
     * One shared factory. The implementation class is fixed to Context and instantiated by
     * reflection.
     */
    private static APIContextFactory acf = new APIContextFactory();
    private static Class impl = Context.class;

    public static APIContextFactory getInstance() {
        return acf;
    }

    public IAPIContext getAPIContext() throws Exception {
        return getAPIContext(null);
    }

    public IAPIContext getAPIContext(TSSLogin user) throws Exception {
        // Every call creates a new context instance, so no state is shared between callers.
        Object it = Reflector.newInstance(impl);
        if (user != null) {
            // The object returned by setCurrentUser replaces the instance that was created, and
            // that returned object is the one used from here on.
            it = Reflector.invoke1(it, "setCurrentUser", user);
        }
        // An implementation that does not implement IAPIContext is wrapped in a TSProxy for that
        // interface.
        return it instanceof IAPIContext ? (IAPIContext) it : TSProxy.getProxy(IAPIContext.class, it);
    }

    public IAPIContext getAPIContext(String username, String password) throws Exception {
        // The context is bound to the cached login before Authenticate runs. The context is
        // returned only if Authenticate succeeds.
        TSSLogin user = CacheUtils.getLoginCache().getLoginByUsername(username);
        IAPIContext ctx = getAPIContext(user);
        if (!ctx.Authenticate(username, password)) {
            throw new Exception("Authentication failed");
        }
        return ctx;
    }

}

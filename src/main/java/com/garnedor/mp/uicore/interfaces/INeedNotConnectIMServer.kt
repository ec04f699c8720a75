package com.garnedor.mp.uicore.interfaces

/**
 * 标记无需连接IM服务器的接口
 */
interface INeedNotConnectIMServer
